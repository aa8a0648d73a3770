package app.service.draw.mixer.util;

import lib.mixer.base.BaseMixer;
import lib.mixer.base.Mixer;

public final class MixerUtil extends BaseMixer {

    public static int mix(Mixer mixer, int value0, int value1, int value2, int value3) {
        mixer.setMode(4);
        setChannelThree(mixer, value3);
        setChannelTwo(mixer, value2);
        setChannelOne(mixer, value1);
        setChannelZero(mixer, value0);
        return readValue(mixer);
    }

    public static int readValue(Mixer mixer) {
        return mixer.read();
    }

    public static void setChannelOne(Mixer mixer, int val) {
        mixer.setChannel(1, val, 0);
    }

    public static void setChannelTwo(Mixer mixer, int val) {
        mixer.setChannel(2, val, 0);
    }

    public static void setChannelThree(Mixer mixer, int val) {
        mixer.setChannel(3, val, 0);
    }

    public static void setChannelZero(Mixer mixer, int val) {
        mixer.setChannel(0, val, 0);
    }
}
