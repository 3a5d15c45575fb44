// Stand-in for Smaato's network Callback: told how a call ended.
package com.smaato.sdk.core.network;

import java.io.IOException;

public interface Callback {
    void onResponse(f_2 call, Response response);

    void onFailure(f_2 call, IOException error);
}
