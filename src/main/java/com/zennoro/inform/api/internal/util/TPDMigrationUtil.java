package com.zennoro.inform.api.internal.util;

public class TPDMigrationUtil
{
}
