package com.ibm.poskbd.util;

import com.ibm.poskbd.LedCmd;

import java.util.BitSet;

/**Base locale factory for led commands.**/
public class LedCmdFactory {

    /**Create led command using given setting.
     * @param leds led state setting<BR>
     * @return led command<BR>
     */
    public LedCmd createLedCmd(BitSet leds) {
        return new DefaultLedCmd(leds);
    }

    /**Default implementation of led command.**/
    public class DefaultLedCmd implements LedCmd {
    
        /**Constructor supply led state settings<BR>.**/
        public DefaultLedCmd(BitSet leds) { this.leds = leds; }
    
        /**Get led state setting.
         * @param position led position<BR>
         * @return state setting<BR>
         */
        public boolean getLed(int position) { return leds.get(position); }
    
        private BitSet leds = null;
    }
}
