/*
 * A type with no fields or methods.
 */
package top.torrovio.accesscontrol.entity;

public class VisitorHistoryEntity {
}
