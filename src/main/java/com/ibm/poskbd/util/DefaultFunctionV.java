package com.ibm.poskbd.util;

import com.ibm.poskbd.Function;
import com.ibm.poskbd.FunctionVisitor;
import com.ibm.poskbd.KeyboardFunction;
import com.ibm.poskbd.LedFunction;
import com.ibm.poskbd.MsrFunction;
import com.ibm.poskbd.StatusFunction;
import com.ibm.poskbd.ToneFunction;

/**Base implementation of visitor for functions to simplify the
 * development of custom visitors.**/
public class DefaultFunctionV implements FunctionVisitor {

    /**Visit function<BR>.**/
    public void visitFunction(Function function) {}

    /**Visit led function<BR>.**/
    public void visitLedFunction(LedFunction function) {}

    /**Visit tone function<BR>.**/
    public void visitToneFunction(ToneFunction function) {}

    /**Visit status function<BR>.**/
    public void visitStatusFunction(StatusFunction function) {}

    /**Visit MSR function<BR>.**/
    public void visitMsrFunction(MsrFunction function) {}

    /**Visit keyboard function<BR>.**/
    public void visitKeyboardFunction(KeyboardFunction function) {}

}
