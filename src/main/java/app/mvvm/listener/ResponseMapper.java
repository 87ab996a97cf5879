package app.mvvm.listener;

/**
 * ReportActivity's name for the reply parsers of JsonMapper.
 */
public final class ResponseMapper extends JsonMapper {

    public ResponseMapper(int which) {
        super(which);
    }
}
