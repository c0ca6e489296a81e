package com.zennoro.inform.api;

public class TPDApi
{
}
