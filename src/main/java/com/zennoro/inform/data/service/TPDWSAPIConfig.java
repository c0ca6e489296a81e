package com.zennoro.inform.data.service;

import java.io.Serializable;

public class TPDWSAPIConfig implements Serializable
{
    private static final long serialVersionUID = 1L;


}
