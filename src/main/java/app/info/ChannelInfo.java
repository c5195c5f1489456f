package app.info;

/** The market a build is published on. */
public class ChannelInfo {
    public String marketName;
}
