/*
 * A door with id, type and display name, exposed through getters only; nothing here sets the
 * fields.
 */
package top.torrovio.accesscontrol.entity;

public class DoorEntity {

    private int doorId;
    private int doorType;
    private String name;

    public int getDoorId() {
        return doorId;
    }

    public int getDoorType() {
        return doorType;
    }

    public String getName() {
        return name;
    }
}
