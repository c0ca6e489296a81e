package com.zennoro.inform.data.notification;

import java.io.Serializable;

public class TPDUpdateNotification implements Serializable
{
    private static final long serialVersionUID = 1L;


}
