/*
 * Read-only holder of a nickname and a phone number, which the settings info pages display.
 */
package top.torrovio.mainmodule.entity;

public class MineCenterEntity {

    private String nickName;
    private String phone;

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }
}
