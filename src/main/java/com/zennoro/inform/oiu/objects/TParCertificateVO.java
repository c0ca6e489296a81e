package com.zennoro.inform.oiu.objects;

/**
 * A certificate that a source array holds for an array it serves.
 */
public class TParCertificateVO
{
}
