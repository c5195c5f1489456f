package com.galreria.bean;

import java.util.List;

/** The server's market review list (JSON). */
public class MarketListBean {
    public List<MarketBean> marketList;
}
