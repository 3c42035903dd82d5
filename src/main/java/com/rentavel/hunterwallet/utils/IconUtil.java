package com.rentavel.hunterwallet.utils;

import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.wallet.ws.Asset;

/**
 * Icons shown while an asset's own icon is loading or cannot be loaded.
 */
public class IconUtil {

    public static int getCryptoDefaultIcon(Asset.Type type) {
        return type == Asset.Type.TOKEN ? R.drawable.ic_token_default : R.drawable.ic_crypto_default;
    }

    /**
     * Takes the type by name, for example "TOKEN"; any other text gets the crypto icon.
     */
    public static int getCryptoDefaultIcon(String type) {
        return getCryptoDefaultIcon(Asset.Type.TOKEN.name().equals(type) ? Asset.Type.TOKEN : Asset.Type.CRYPTO);
    }
}
