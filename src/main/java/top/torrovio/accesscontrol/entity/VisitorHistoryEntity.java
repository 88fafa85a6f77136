package top.torrovio.accesscontrol.entity;

/**
 * One visitor pass from the record list.
 */
public class VisitorHistoryEntity {
}
