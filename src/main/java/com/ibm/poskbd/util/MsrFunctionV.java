package com.ibm.poskbd.util;

import com.ibm.poskbd.FunctionVisitor;
import com.ibm.poskbd.MsrFunction;

/**Visitor pattern which handles filtering and aggregating of
 * state for MSR functions.**/
public class MsrFunctionV extends FilterFunctionV implements FunctionVisitor {
    
    /**Visit MSR function.**/
    public void visitMsrFunction(MsrFunction function) {
    addFunction(function);
    }
}
