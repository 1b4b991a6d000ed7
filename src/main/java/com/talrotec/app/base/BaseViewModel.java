package com.talrotec.app.base;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the app's ViewModels. params is the request parameter map shared by every request
 * method of a subclass (each method clears it before filling it). headerMap holds extra request
 * headers; the login token is not kept here but added by OkhttpUtil when each request is made,
 * so a ViewModel created before login still sends the current token.
 */
public class BaseViewModel extends ViewModel {

    public Map<String, String> params = new HashMap<>();
    public Map<String, String> headerMap = new HashMap<>();

    public BaseViewModel() {
    }
}
