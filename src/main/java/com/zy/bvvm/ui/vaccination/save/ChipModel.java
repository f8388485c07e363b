/*
 * Serializable holder for one chip record: its number, a text record, the inoculators string and a
 * longitude/latitude pair, all set together through the constructor and changeable through
 * setters.
 */
package com.zy.bvvm.ui.vaccination.save;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance travel inside an Intent or Bundle extra, since its
 * fields are strings and doubles.
 */
public class ChipModel implements Serializable {
    private String chipNumber;
    private String textRecord;
    private String inoculators;
    /**
     * Coordinates are plain doubles with no range check, so any value passed in is kept as is.
     */
    private double longitude;
    private double latitude;

    public ChipModel(String chipNumber,String textRecord,String inoculators,double longitude,double latitude) {
        this.chipNumber = chipNumber;
        this.textRecord=textRecord;
        this.inoculators = inoculators;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getChipNumber() {
        return chipNumber;
    }

    public void setChipNumber(String chipNumber) {
        this.chipNumber = chipNumber;
    }

    public String getTextRecord() {
        return textRecord;
    }

    public void setTextRecord(String textRecord) {
        this.textRecord = textRecord;
    }

    public String getInoculators() {
        return inoculators;
    }

    public void setInoculators(String inoculators) {
        this.inoculators = inoculators;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
