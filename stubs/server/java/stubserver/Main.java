// Stand-in for the app's back end: command-line start. java -cp CLASSES:GSON_JAR stubserver.Main --port 8089 [--seed PATH]
package stubserver;

public final class Main {

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        int port = 8089;
        String seed = null;
        boolean quiet = false;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--port" -> port = Integer.parseInt(args[++i]);
                case "--seed" -> seed = args[++i];
                case "--quiet" -> quiet = true;
                default -> {
                    System.err.println("usage: stubserver.Main [--port PORT] [--seed seed.json] [--quiet]");
                    System.exit(2);
                }
            }
        }
        StubServer server = new StubServer(port, seed);
        server.verbose = !quiet;
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("listening on " + server.start());
    }
}
