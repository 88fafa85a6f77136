/*
 * Read-only holder of unlock data: a phone number, a door list, a map of extra values and a
 * message. The getters hand back the stored list and map themselves.
 */
package top.torrovio.accesscontrol.entity;

import java.util.List;
import java.util.Map;

/** Bluetooth credentials; type names the lock vendor and which fields it uses. */
public class EncryptEstateHouse {

    private String type;
    private String phoneNo;
    private List<Object> doorList;
    private Map<String, Object> anjiaData;
    private String msg;

    public String getType() {
        return type;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public List<Object> getDoorList() {
        return doorList;
    }

    public Map<String, Object> getAnjiaData() {
        return anjiaData;
    }

    public String getMsg() {
        return msg;
    }
}
