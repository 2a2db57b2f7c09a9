package com.ibm.poskbd.util;

import com.ibm.poskbd.Function;
import com.ibm.poskbd.FunctionVisitor;

import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

/**Simple visitor implementation which filters unwanted functions and
 * keeps states of non-filtered functions.**/
public class FilterFunctionV extends DefaultFunctionV implements
        FunctionVisitor {
        
    /**Get iterator over group of functions filtered by visitor.
     * @return list iterator<BR>
     */
    public ListIterator getFunctions() {
        return functions.listIterator();
    }
    
    /**Add function to group of functions managed by visitor.
     * @param function function<BR>
     */
    public void addFunction(Function function) {
        functions.add(function);
    }
    
    /**Clear all functions from group.**/
    public void clear() { functions.clear(); }
    
    protected List functions = new Vector();
}
