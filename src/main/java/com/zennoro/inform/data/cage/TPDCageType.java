/*
 * Lists the cage types that a drive cage can carry through TPDDriveCage.setType.
 */
package com.zennoro.inform.data.cage;

public enum TPDCageType
{
    DCN1, DCN2, DCS1, DCS2, DCS3, DCS4, DCS5, DCS6, DCS7, DCS8, DCS9, DCS10, DCS11, DCS12
}
