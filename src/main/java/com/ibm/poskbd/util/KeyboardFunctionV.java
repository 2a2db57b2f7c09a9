package com.ibm.poskbd.util;

import com.ibm.poskbd.FunctionVisitor;
import com.ibm.poskbd.KeyboardFunction;

/**Visitor pattern which handles filtering and aggregating of
 * state for keyboard functions.**/
public class KeyboardFunctionV extends FilterFunctionV implements
        FunctionVisitor {
    
    /**Visit keyboard function.**/
    public void visitKeyboardFunction(KeyboardFunction function) {
    addFunction(function);
    }
}
