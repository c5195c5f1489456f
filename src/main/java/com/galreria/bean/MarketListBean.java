package com.galreria.bean;

import java.util.List;

/** The config server's market list (JSON). */
public class MarketListBean {
    public List<MarketBean> marketList;
}
