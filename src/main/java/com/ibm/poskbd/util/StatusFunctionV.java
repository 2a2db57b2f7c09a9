package com.ibm.poskbd.util;

import com.ibm.poskbd.FunctionVisitor;
import com.ibm.poskbd.StatusFunction;

/**Visitor pattern which handles filtering and aggregating of
 * state for status functions.**/
public class StatusFunctionV extends FilterFunctionV implements FunctionVisitor {
    
    /**Visit status function.**/
    public void visitStatusFunction(StatusFunction function) {
    addFunction(function);
    }
}
