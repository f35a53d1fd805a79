package app1.fengchengcaigang.com.bean;

/**
 * The empty body of code.
 */
public class CodeBean {
}
