package base;

/** Parent of the app's models (com.galmevo.weixin.cb.model.CbModel). */
public class BaseModel {
}
