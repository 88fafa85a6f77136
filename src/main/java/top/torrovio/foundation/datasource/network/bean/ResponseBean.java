package top.torrovio.foundation.datasource.network.bean;

/** The server's envelope: code 200 is success, msg is shown to the user, data is the payload. */
public class ResponseBean<T> {

    private int code;
    private String msg;
    private T data;

    public ResponseBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
