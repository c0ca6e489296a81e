package com.hp.tpd.test.helpers;

/**
 * Used to determine type of set needed for VV creation
 */
enum VvSetType {NORMAL, QOS_GROUP, FLASH_CACHE_GROUP};
