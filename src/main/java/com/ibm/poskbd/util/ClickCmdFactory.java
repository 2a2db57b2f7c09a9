package com.ibm.poskbd.util;

import com.ibm.poskbd.ClickCmd;

/**Base locale factory for clic commands.**/
public class ClickCmdFactory {

    /**Create clic command using given setting.
     * @param setting setting<BR>
     * @return clic command<BR>
     */
    public ClickCmd createClickCmd(int setting) {
        return new DefaultClickCmd(setting);
    }

    /**Default implementation of clic command.**/
    public class DefaultClickCmd implements ClickCmd {
    
        /**Constructor supply clic setting<BR>.**/
        public DefaultClickCmd(int setting) { clickSetting = setting; }
    
        /**Get clic setting.
         * @return clic setting<BR>
         */
        public int getClickSetting() { return clickSetting; }
    
        private int clickSetting = 0;
    }
}
