package com.ibm.poskbd.util;

import com.ibm.poskbd.ToneCmd;

/**Base locale factory for tone commands.**/
public class ToneCmdFactory {

    /**Create tone command using given setting.
     * @param on turn tone on<BR>
     * @param timed enable time tone duration<BR>
     * @param duration tone duration in milliseconds<BR>
     * @param frequency tone frequency in Hz<BR>
     * @param volume tone volume<BR>
     * @return tone command<BR>
     */
    public ToneCmd createToneCmd(boolean on,
                                 boolean timed,
                                 int duration,
                                 int frequency,
                                 int volume) {
        return new DefaultToneCmd(on, timed, duration, frequency, volume);
    }

    /**Default implementation of tone command.**/
    public class DefaultToneCmd implements ToneCmd {
    
        /**Constructor supply tone command setting<BR>.**/
        public DefaultToneCmd(boolean on,
                              boolean timed,
                              int duration,
                              int frequency,
                              int volume) {
            this.on = on;
            this.timed = timed;
            this.duration = duration;
            this.frequency = frequency;
            this.volume = volume;

        }
    
        /**Get tone setting.
         * @return tone setting<BR>
         */
        public boolean getOn() { return on; }

        /**Get timed setting.
         * @return tone setting<BR>
         */
        public boolean getTimed() { return timed; }

        /**Get tone duration in milliseconds.
         * @return duration<BR>
         */
        public int getDuration() { return duration; }

        /**Get tone frequency in Herz.
         * @return frequency<BR>
         */
        public int getFrequency() { return frequency; }

        /**Get tone volume.
         * @return volume<BR>
         */
        public int getVolume() { return volume; }

        private boolean on = false;
        private boolean timed = false;
        private int duration = 0;
        private int frequency = 0;
        private int volume = 0;

    }
}
