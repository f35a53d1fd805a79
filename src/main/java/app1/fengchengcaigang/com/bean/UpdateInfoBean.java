package app1.fengchengcaigang.com.bean;

/**
 * The empty body of update_info.
 */
public class UpdateInfoBean {
}
