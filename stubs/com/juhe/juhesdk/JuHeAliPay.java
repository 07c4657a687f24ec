// Stand-in for the JuHe pay SDK (vendor jar): only named as a field type by WebActivity, never created or called.
package com.juhe.juhesdk;

public class JuHeAliPay {
}
