package com.zennoro.inform.data.notification;

public enum TPDNotificationType
{

}
