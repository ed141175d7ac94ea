#!/usr/bin/env bash
# Local stand-in for the app's Parse backend: installs, starts, stops and seeds parse-server (npm) on
# a private PostgreSQL cluster (Debian's postgresql), both listening on 127.0.0.1 only.
#   bash stubs/server/server.sh install   # postgresql from apt if missing, then npm ci
#   bash stubs/server/server.sh start     # database + parse-server on http://127.0.0.1:1337/parse/, then seed
#   bash stubs/server/server.sh seed [--force]
#   bash stubs/server/server.sh stop
#   bash stubs/server/server.sh status
# Data (database cluster, uploaded files, logs, mail.log) lives in $IXTEFEN_SERVER_DATA,
# /tmp/ixtefen-parse-server by default; delete that folder for a fresh start.
set -euo pipefail

HERE="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
export IXTEFEN_SERVER_DATA="${IXTEFEN_SERVER_DATA:-/tmp/ixtefen-parse-server}"
export IXTEFEN_PG_PORT="${IXTEFEN_PG_PORT:-54329}"
export IXTEFEN_PARSE_PORT="${IXTEFEN_PARSE_PORT:-1337}"
DATA="$IXTEFEN_SERVER_DATA"
PGDATA="$DATA/pg"
PID_FILE="$DATA/parse-server.pid"
HEALTH_URL="http://127.0.0.1:$IXTEFEN_PARSE_PORT/parse/health"

# The newest PostgreSQL server on the machine (initdb comes with the server, not the client).
pg_bin() { ls -d /usr/lib/postgresql/*/bin/initdb 2>/dev/null | sort -V | tail -n 1 | xargs -r dirname; }

# PostgreSQL refuses to run as root, so as root its commands run as the postgres user.
as_pg() {
  if [ "$(id -u)" = 0 ]; then runuser -u postgres -- "$@"; else "$@"; fi
}

parse_healthy() {
  node -e 'fetch(process.argv[1]).then(r => r.json()).then(j => process.exit(j.status === "ok" ? 0 : 1), () => process.exit(1))' "$HEALTH_URL"
}

do_install() {
  if [ -z "$(pg_bin)" ]; then
    local sudo=""
    [ "$(id -u)" = 0 ] || sudo="sudo"
    $sudo apt-get update
    $sudo apt-get install -y postgresql
  fi
  (cd "$HERE" && npm ci --no-audit --no-fund)
}

start_postgres() {
  local bin
  bin="$(pg_bin)"
  mkdir -p "$DATA"
  if [ ! -s "$PGDATA/PG_VERSION" ]; then
    rm -rf "$PGDATA"
    if [ "$(id -u)" = 0 ]; then install -d -o postgres -g postgres -m 700 "$PGDATA"; else install -d -m 700 "$PGDATA"; fi
    as_pg "$bin/initdb" -D "$PGDATA" -U postgres -E UTF8 --locale=C.UTF-8 \
      --auth-local=trust --auth-host=scram-sha-256 >"$DATA/initdb.log"
  fi
  if ! as_pg "$bin/pg_ctl" -D "$PGDATA" status >/dev/null 2>&1; then
    as_pg "$bin/pg_ctl" -D "$PGDATA" -l "$PGDATA/server.log" -w -t 60 \
      -o "-c listen_addresses=127.0.0.1 -p $IXTEFEN_PG_PORT -k $PGDATA" start >/dev/null
  fi
  # Role and database for parse-server; the names and password are psql variables, not spliced SQL.
  as_pg "$bin/psql" -h "$PGDATA" -p "$IXTEFEN_PG_PORT" -U postgres -d postgres -q -v ON_ERROR_STOP=1 \
    -v user=ixtefen -v password=ixtefen-local -v db=ixtefen <<'SQL'
SELECT format('CREATE ROLE %I LOGIN PASSWORD %L', :'user', :'password')
  WHERE NOT EXISTS (SELECT 1 FROM pg_roles WHERE rolname = :'user')
\gexec
SELECT format('CREATE DATABASE %I OWNER %I', :'db', :'user')
  WHERE NOT EXISTS (SELECT 1 FROM pg_database WHERE datname = :'db')
\gexec
SQL
}

start_parse() {
  if parse_healthy; then
    echo "parse-server already running on 127.0.0.1:$IXTEFEN_PARSE_PORT"
    return
  fi
  mkdir -p "$DATA"
  setsid node "$HERE/index.js" </dev/null >>"$DATA/parse-server.log" 2>&1 &
  echo $! >"$PID_FILE"
  for _ in $(seq 1 90); do
    if parse_healthy; then
      echo "parse-server running on http://127.0.0.1:$IXTEFEN_PARSE_PORT/parse/"
      return
    fi
    if ! kill -0 "$(cat "$PID_FILE")" 2>/dev/null; then break; fi
    sleep 1
  done
  echo "parse-server did not start; last lines of $DATA/parse-server.log:" >&2
  tail -n 30 "$DATA/parse-server.log" >&2
  exit 1
}

do_seed() {
  (cd "$HERE" && node seed.js "$@")
}

do_start() {
  if [ -z "$(pg_bin)" ] || [ ! -d "$HERE/node_modules/parse-server" ]; then do_install; fi
  start_postgres
  start_parse
  do_seed
}

do_stop() {
  if [ -f "$PID_FILE" ]; then
    local pid
    pid="$(cat "$PID_FILE")"
    if kill -0 "$pid" 2>/dev/null && tr '\0' ' ' <"/proc/$pid/cmdline" | grep -q "index.js"; then
      kill "$pid"
      for _ in $(seq 1 30); do kill -0 "$pid" 2>/dev/null || break; sleep 0.5; done
    fi
    rm -f "$PID_FILE"
  fi
  local bin
  bin="$(pg_bin)"
  if [ -n "$bin" ] && [ -s "$PGDATA/PG_VERSION" ] && as_pg "$bin/pg_ctl" -D "$PGDATA" status >/dev/null 2>&1; then
    as_pg "$bin/pg_ctl" -D "$PGDATA" -m fast -w stop >/dev/null
  fi
  echo "stopped"
}

do_status() {
  local bin
  bin="$(pg_bin)"
  if [ -n "$bin" ] && [ -s "$PGDATA/PG_VERSION" ] && as_pg "$bin/pg_ctl" -D "$PGDATA" status >/dev/null 2>&1; then
    echo "postgresql: running on 127.0.0.1:$IXTEFEN_PG_PORT"
  else
    echo "postgresql: stopped"
  fi
  if parse_healthy; then echo "parse-server: running on http://127.0.0.1:$IXTEFEN_PARSE_PORT/parse/"; else echo "parse-server: stopped"; fi
}

command="${1:-}"
[ $# -gt 0 ] && shift
case "$command" in
  install) do_install ;;
  start) do_start ;;
  stop) do_stop ;;
  seed) do_seed "$@" ;;
  status) do_status ;;
  *) echo "usage: $0 install|start|stop|seed [--force]|status" >&2; exit 2 ;;
esac
