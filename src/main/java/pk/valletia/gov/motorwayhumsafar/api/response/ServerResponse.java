/*
 * Common base for the server's JSON replies. Gson fills status, message and code by their
 * serialized names, while requestCode and throwable carry no serialized name and are set through
 * their setters. Each reply class in this package extends it and adds its own data field. It
 * implements Serializable.
 */
package pk.valletia.gov.motorwayhumsafar.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.marker.EmptyMarker;

import java.io.Serializable;

public class ServerResponse implements Serializable {

    @SerializedName("status")
    public String status = null;

    @SerializedName("message")
    public String message = null;

    @Expose
    @SerializedName("code")
    public String code = null;

    /**
     * A primitive int, so it stays 0 until setRequestCode is called.
     */
    public int requestCode;

    public Throwable throwable;
    public EmptyMarker Exception;

    public String getCode() {
        return code;
    }

    public EmptyMarker getException() {
        return null;
    }

    public String getMessage() {
        return message;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public String getStatus() {
        return status;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setException(EmptyMarker exception) {
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
