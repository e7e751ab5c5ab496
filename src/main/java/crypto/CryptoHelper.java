package crypto;

/**
 * The key is an instance field, so each use needs a CryptoHelper object.
 */
public class CryptoHelper {

    // DES key for AppUtils.desDecrypt (8 bytes)
    public String key = "CnaK2024";
}
