/*
 * Lists the four door-opening modes, each carrying the string key compared against doorKey.
 */
package top.torrovio.accesscontrol.entity;

public enum DoorKey {
    qr("qrCode"), visitors("visitors"), remoteDoor("remoteDoor"), blueTooth("blueTooth");

    public String name;

    DoorKey(String name) {
        this.name = name;
    }
}
