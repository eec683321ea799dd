/*
 * Holds three independent boolean flags, all false until set, with plain accessors and no logic
 * between them. The class implements Serializable, and since its fields are all primitives it
 * needs nothing else for Java serialization.
 */
package com.obtabex.healthtongliang.bean;

import java.io.Serializable;

public class PersonalizationFunctionBean implements Serializable {

    /**
     * The explicit false initialisers match the default that boolean fields already get.
     */
    private boolean canAppointment = false;
    private boolean canAppointmentReservation = false;
    private boolean canAppointmentVisit = false;

    public boolean isCanAppointment() {
        return canAppointment;
    }

    public void setCanAppointment(boolean canAppointment) {
        this.canAppointment = canAppointment;
    }

    public boolean isCanAppointmentReservation() {
        return canAppointmentReservation;
    }

    public void setCanAppointmentReservation(boolean canAppointmentReservation) {
        this.canAppointmentReservation = canAppointmentReservation;
    }

    public boolean isCanAppointmentVisit() {
        return canAppointmentVisit;
    }

    public void setCanAppointmentVisit(boolean canAppointmentVisit) {
        this.canAppointmentVisit = canAppointmentVisit;
    }
}
