/*
 * Request codes for activity results, numbered 1 to 8 so a result handler can tell which request
 * returned.
 */
package ca.jalvabex.android.im.business.session.constant;

/**
 * custom RequestCode
 */
public class RequestCode {

    /**
     * The values must stay distinct within any one result handler that compares them.
     */
    public static final int CAPTURE_VIDEO = 0x01;
    public static final int GET_LOCAL_VIDEO = 0x02;
    public static final int GET_LOCAL_FILE = 0x03;
    public static final int PICK_IMAGE = 0x04;
    public static final int PICKER_IMAGE_PREVIEW = 0x05;
    public static final int PREVIEW_IMAGE_FROM_CAMERA = 0x06;
    public static final int GET_LOCAL_IMAGE = 0x07;
    public static final int SEND_ACK_MESSAGE = 0x08;

}
