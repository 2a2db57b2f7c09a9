package com.ibm.poskbd.util;

import com.ibm.poskbd.FunctionVisitor;
import com.ibm.poskbd.ToneFunction;

/**Visitor pattern which handles filtering and aggregating of
 * state for tone functions.**/
public class ToneFunctionV extends FilterFunctionV implements FunctionVisitor {
    
    /**Visit tone function.**/
    public void visitToneFunction(ToneFunction function) {
    addFunction(function);
    }
}
