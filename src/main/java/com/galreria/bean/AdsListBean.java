package com.galreria.bean;

import java.util.ArrayList;

/** The server's ad config list (JSON). */
public class AdsListBean {
    public ArrayList<AdsBean> adsList;
}
