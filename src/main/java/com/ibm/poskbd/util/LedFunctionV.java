package com.ibm.poskbd.util;

import com.ibm.poskbd.FunctionVisitor;
import com.ibm.poskbd.LedFunction;

/**Visitor pattern which handles filtering and aggregating of
 * state for led functions.**/
public class LedFunctionV extends FilterFunctionV implements FunctionVisitor {
    
    /**Visit led function.**/
    public void visitLedFunction(LedFunction function) {
    addFunction(function);
    }
}
