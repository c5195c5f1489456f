package com.galreria.bean;

/** One ad config entry of the server's list (JSON): the markets it serves, in one string. */
public class AdsBean {
    public String product;
    public String markets;
    public String platform;
    public int expire;
}
