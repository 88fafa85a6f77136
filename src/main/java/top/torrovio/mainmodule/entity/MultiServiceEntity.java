package top.torrovio.mainmodule.entity;

/**
 * A group of feature modules.
 */
public class MultiServiceEntity {
}
