package com.zennoro.inform.data.opdef;

import java.io.Serializable;

public class TPDParamPersonaList implements Serializable
{
    private static final long serialVersionUID = 1L;


}
