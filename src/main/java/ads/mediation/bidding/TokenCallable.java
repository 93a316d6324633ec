/*
 * Adapts an AdTokenSource to Callable, so that each call fetches a fresh token from the source and
 * returns it as Object.
 */
package ads.mediation.bidding;

import java.util.concurrent.Callable;

class TokenCallable implements Callable
{
    final AdTokenSource source;

    TokenCallable(AdTokenSource source)
    {
        this.source = source;
    }

    public String getToken()
    {
        return source.getToken();
    }

    @Override
    public Object call()
    {
        return getToken();
    }
}
