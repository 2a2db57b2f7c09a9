package com.ibm.poskbd.util;

import com.ibm.poskbd.MsrTracks;

/**Base locale factory for MSR tracks.**/
public class MsrTracksFactory {

    /**Create MSR track using given setting.
     * @param trackISO1 enable ISO1 track<BR>
     * @param trackISO2 enable ISO2 track<BR>
     * @param trackISO3 enable ISO3 track<BR>
     * @param trackJISII enable JIS2 track<BR>
     * @return MSR track<BR>
     */
    public MsrTracks createMsrTracks(boolean trackISO1,
                                     boolean trackISO2,
                                     boolean trackISO3,
                                     boolean trackJISII) {
        return new DefaultMsrTracks(trackISO1,
                                    trackISO2,
                                    trackISO3,
                                    trackJISII);
    }

    /**Default implementation of MSR tracks.**/
    public class DefaultMsrTracks implements MsrTracks {
    
        /**Constructor supply MSR track settings<BR>.**/
        public DefaultMsrTracks(boolean trackISO1,
                                boolean trackISO2,
                                boolean trackISO3,
                                boolean trackJISII) {
            this.trackISO1 = trackISO1;
            this.trackISO2 = trackISO2;
            this.trackISO3 = trackISO3;
            this.trackJISII = trackJISII;
        }

        /**Get ISO1 track state.
         * @return track state<BR>
         */
        public boolean getTrackISO1() { return trackISO1; }

        /**Get ISO2 track state.
         * @return track state<BR>
         */
        public boolean getTrackISO2() { return trackISO2; }

        /**Get ISO3 track state.
         * @return track state<BR>
         */
        public boolean getTrackISO3() { return trackISO3; }

        /**Get JIS2 track state.
         * @return track state<BR>
         */
        public boolean getTrackJISII() { return trackJISII; }

        private boolean trackISO1 = false;
        private boolean trackISO2 = false;
        private boolean trackISO3 = false;
        private boolean trackJISII = false;
    }
}
