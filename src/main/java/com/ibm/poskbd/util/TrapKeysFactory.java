package com.ibm.poskbd.util;

import com.ibm.poskbd.TrapKeys;

/**Base locale factory for trap keys commands.**/
public class TrapKeysFactory {

    /**Create trap key command using given setting.
     * @param keys setting<BR>
     * @return trap keys command<BR>
     */
    public TrapKeys createTrapKeys(int keys) {
        // Each call returns a new object, and keys is stored without any check.
        return new DefaultTrapKeys(keys);
    }

    /**Default implementation of trap key command.**/
    public class DefaultTrapKeys implements TrapKeys {
    
        /**Constructor supply trap keys setting<BR>.**/
        public DefaultTrapKeys(int keys) { trapKeys = keys; }
    
        /**Get trap key setting.
         * @return trap key setting<BR>
         */
        public int getTrapKeys() { return trapKeys; }
    
        /**
         * The constructor always overwrites this, so TRAP_NONE is never the value returned.
         */
        private int trapKeys = TRAP_NONE;
    }
}
