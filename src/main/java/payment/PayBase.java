package payment;

/**
 * Google支付基类
 */
public class PayBase {
}
