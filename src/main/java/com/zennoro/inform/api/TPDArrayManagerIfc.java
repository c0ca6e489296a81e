package com.zennoro.inform.api;

public interface TPDArrayManagerIfc
{
}
