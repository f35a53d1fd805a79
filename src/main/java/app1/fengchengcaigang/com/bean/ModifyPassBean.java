package app1.fengchengcaigang.com.bean;

/**
 * The empty body of modify_pass.
 */
public class ModifyPassBean {
}
