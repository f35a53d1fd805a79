/*
 * Empty class: it declares no fields, constructors or methods.
 */
package app1.fengchengcaigang.com.event;

public class ModifyPassEvent {
}
